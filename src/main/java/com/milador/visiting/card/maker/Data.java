package com.milador.visiting.card.maker;

/**
 * Pairs an image resource ID with its text.
 */
public class Data
{
    // Image resource ID and the text shown with it.
    public int imageId;
    public String txt;

    /**
     * The title argument is stored in txt.
     */
    Data(int imageId , String title)
    {
        this.imageId = imageId;
        this.txt = title;
    }
}
