/*
 * Shows a card image decoded from a file path passed in the launching intent, and lets the user
 * save it to external storage or share it with another app. Save and share both check the
 * write-storage permission first. If it is missing, they request it with their own request code,
 * and onRequestPermissionsResult uses that code to resume saveImage or shareImage. Both methods
 * render the preview view's drawing cache into a new timestamped JPEG. The back button and system
 * Back both start Set_Preview_Activity and finish this screen.
 */
package com.milador.visiting.card.maker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Final_Preview_Activity extends Activity
{
    ImageView back,download,final_preview,share_pic;
    Typeface typeface;
    /**
     * Used both as the folder name under the external storage root and as the file name prefix,
     * giving paths like "Visiting Card/Visiting Card" followed by the millisecond time and
     * ".jpeg".
     */
    String app_name="Visiting Card";
    TextView save_card;
    /**
     * The two request codes must differ so the permission result can tell whether to resume saving
     * or sharing.
     */
    int REQUEST_EXTERNAL_PERMISSION=1;
    int REQUEST_SHARE_IMAGE=2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.final_image_preview);

        save_card=findViewById(R.id.save_card);

        typeface=Typeface.createFromAsset(getAssets(),"londonbetween.ttf");  //Get Assets
        save_card.setTypeface(typeface);  //Set The Typeface

        final_preview=findViewById(R.id.final_preview);
        share_pic=findViewById(R.id.share_pic);
        Bundle bundle=getIntent().getExtras();  //Get Intent
        // The caller must put the path of the encoded image file under "key". The extras are not
        // null-checked.
        final Bitmap bitmap=BitmapFactory.decodeFile(bundle.getString("key"));  //Decode passed image file
        // decodeFile returns null when the path cannot be decoded, and the preview is then left
        // empty.
        final_preview.setImageBitmap(bitmap); //Set Final Image
        share_pic.setOnClickListener(new View.OnClickListener()
        {
            // Marked for API 23 because the permission helpers it reaches call the Activity's
            // runtime permission methods added in that level.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v)
            {
                shareImageWithPermission();
            }
        });

        download=findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener()
        {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view)
            {
                saveImageWithPermission();
            }
        });

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //Back And Finish Activity
                Intent intent=new Intent(getApplicationContext(),Set_Preview_Activity.class);
                // Back does not return to an existing screen: it launches Set_Preview_Activity
                // anew and then closes this one.
                setResult(RESULT_OK,intent);
                startActivity(intent);
                finish();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void saveImageWithPermission()
    {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            saveImage();  //If Permission is Already Granted
        }
        else
        {
            // The toast appears only when the user has already refused once; the request below is
            // made either way.
            if(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
             Toast.makeText(this, "External Storage Permission required to Save Image", Toast.LENGTH_LONG).show();
            }
          requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_EXTERNAL_PERMISSION);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void shareImageWithPermission()
    {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            shareImage();  //If Permission is Already Granted
        }
        else
        {
            if(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
             Toast.makeText(this, "External Storage Permission required to Save Image", Toast.LENGTH_LONG).show();
            }
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_SHARE_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if(requestCode==REQUEST_EXTERNAL_PERMISSION)
        {
            // An empty result array, as when the request is interrupted, is handled the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                saveImage();  //Save Image
            }
            else
            {
                Toast.makeText(this, "External write permission has not been granted, cannot saved Images", Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if(requestCode==REQUEST_SHARE_IMAGE)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                shareImage();  //Share Image
            }
            else
            {
                Toast.makeText(this, "External write permission has not been granted, cannot saved Images", Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void saveImage()
    {
        // Enabling the cache makes getDrawingCache return the view as drawn, at the view's size
        // rather than the decoded file's size, so the saved image matches what is on screen.
        final_preview.setDrawingCacheEnabled(true); //Enable
        Bitmap bmp= final_preview.getDrawingCache();  //Cache Memory for Store Bitmap
        String root=Environment.getExternalStorageDirectory().toString();
        File myDir=new File(root+"/"+app_name);
        // The mkdirs result is ignored; when the folder already exists it just returns false.
        myDir.mkdirs();
        // The millisecond timestamp gives each call a new name, so the delete branch below only
        // runs if two saves land in the same millisecond.
        String suffix=""+System.currentTimeMillis()+".jpeg";
        File file=new File(myDir,app_name+suffix);

        if(file.exists())
        {
            file.delete();
            Log.e("File Browse",""+file);
        }
        try
        {
            if(!file.exists())
            {
                file.createNewFile();
                Log.e("Not File Browse",""+file);
            }
            FileOutputStream fileOutputStream=new FileOutputStream(file);
            // JPEG quality 60 on the 0 to 100 scale trades file size for detail.
            bmp.compress(Bitmap.CompressFormat.JPEG,60,fileOutputStream);
            fileOutputStream.close();
            // Turning the cache off after the write drops the captured bitmap; on an IOException
            // it is left enabled.
            final_preview.setDrawingCacheEnabled(false);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Download Failed",Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getApplicationContext(),"Download Successfully",Toast.LENGTH_LONG).show();

        // Without this broadcast, gallery apps may not list the new file until the next media
        // scan.
        Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);  //Let the media scanner index the saved file
        Uri u=Uri.fromFile(file);
        intent.setData(u);
        // Reached only after a successful write, because the failure path returns early.
        Ad_Global.Get_Full(Final_Preview_Activity.this);  //Load Full Ad
        sendBroadcast(intent);
    }

    /**
     * Writes a fresh JPEG the same way as saveImage, then hands the file to a send intent as a
     * FileProvider content URI that the receiving app is allowed to read.
     */
    public void shareImage()
    {
        // Same capture and write steps as saveImage, with share-specific messages.
        final_preview.setDrawingCacheEnabled(true);
        Bitmap bmp=final_preview.getDrawingCache();  //MemoryCache for store imageBitmap
        String root=Environment.getExternalStorageDirectory().toString();
        File myDir=new File(root+"/"+app_name);
        myDir.mkdirs();
        String suffix=""+System.currentTimeMillis()+".jpeg";
        File file=new File(myDir,app_name+suffix);

        if(file.exists())
        {
            file.delete();
            Log.e("File Browse",""+file);
        }
        try
        {
            if(!file.exists())
            {
                file.createNewFile();
                Log.e("Not File Browse",""+file);
            }
            FileOutputStream fileOutputStream=new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG,60,fileOutputStream);
            fileOutputStream.close();
            final_preview.setDrawingCacheEnabled(false);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Share Failed",Toast.LENGTH_LONG).show();
            return;
        }

        Toast.makeText(getApplicationContext(),"Share Image",Toast.LENGTH_LONG).show();  //Share Image
        Intent intent=new Intent();  //SHARE INTENT
        intent.setAction(Intent.ACTION_SEND);
        // getUriForFile throws IllegalArgumentException if no provider registered under this
        // authority covers the chosen folder, and that exception is not caught here.
        Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

        intent.setType("image/*");
        // The text extra goes with the image; receivers that ignore EXTRA_TEXT share only the
        // picture.
        intent.putExtra(Intent.EXTRA_TEXT, Ad_Global.app_name + " Create By : " + Ad_Global.give_package);
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri); //PASS URI DATA
        // The read grant lets the chosen app open the content URI without holding storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser makes the user pick a target app each time, even if a default exists for
        // this intent.
        Intent chooser = Intent.createChooser(intent, "Share image using"); //Pass CHOOSER DATA

        Ad_Global.Get_Full(Final_Preview_Activity.this);  //Load Full Ad
        startActivity(chooser);
    }

    @Override
    public void onBackPressed()
    {
        //Previous Activity Load
        Intent intent=new Intent(getApplicationContext(),Set_Preview_Activity.class);
        setResult(RESULT_OK,intent);
        // Like the back button, this starts Set_Preview_Activity and finishes this screen before
        // the default Back handling runs.
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
