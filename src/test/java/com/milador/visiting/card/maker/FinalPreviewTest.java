/*
 * Drives the final preview's save and share buttons against Robolectric's storage, permission,
 * broadcast and content-provider shadows. Saving writes one JPEG into a "Visiting Card" folder on
 * external storage and broadcasts a media-scan request for it. Sharing also writes the file, then
 * starts a chooser around a send intent whose stream is a FileProvider content URI. Without the
 * storage permission, either button only requests it, with request code 1 for download and 2 for
 * share. The file is written only when onRequestPermissionsResult reports a grant.
 */
package com.milador.visiting.card.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Save, share and leave the final preview. */
@RunWith(RobolectricTestRunner.class)
public class FinalPreviewTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This exact toast text is expected whenever the permission result is not a grant.
     */
    private static final String DENIED =
            "External write permission has not been granted, cannot saved Images";

    private static File[] savedCards() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Visiting Card").listFiles();
        // listFiles returns null while the folder does not exist, so "nothing saved" becomes an
        // empty array instead of a null check in every test.
        return files == null ? new File[0] : files;
    }

    /** The one card written so far: a JPEG named "Visiting Card<millis>.jpeg". */
    private static File savedCard() throws IOException {
        File[] files = savedCards();
        // Exactly one file must exist, so a second save or a leftover file fails here.
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("Visiting Card\\d+\\.jpeg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(2, in.read(head));
        }
        // The first two bytes must be the JPEG start-of-image marker, so the file holds JPEG data
        // and is not just named .jpeg.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        return files[0];
    }

    /** FileProvider keeps the storage root it first saw; each test has its own. */
    @Before
    public void forgetStorageRoot() {
        // The cache holds path strategies that carry the storage root. Each test gets a new
        // external storage directory, so a root cached by an earlier test would make the shared
        // URI resolve outside this test's files.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private static void assertMediaScanOf(File card) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked, so the scan request must be the last thing
        // broadcast after saving.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(card), scan.getData());
    }

    /** The receiving app finds the card through the stream's content URI. */
    private static void assertShares(Intent chooser, File card) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the URI through the app's own content resolver proves that the provider maps it
        // back to the saved file, with the same display name and byte length.
        try (Cursor found = RuntimeEnvironment.getApplication().getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(found.moveToFirst());
            assertEquals(card.getName(), found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(card.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The share text must include Ad_Global.give_package, the same string the rate dialog
        // opens as a URI.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(Ad_Global.give_package));
    }

    @Test
    public void downloadWithPermissionSavesJpegAndAsksForMediaScan() throws IOException {
        grantStorage();
        Final_Preview_Activity preview = Flow.finalPreview();

        preview.findViewById(R.id.download).performClick();

        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
        assertMediaScanOf(savedCard());
    }

    @Test
    public void downloadThatCannotWriteSaysSoAndAsksForNoMediaScan() throws IOException {
        grantStorage();
        Final_Preview_Activity preview = Flow.finalPreview();
        // A plain file now takes the folder's name, so the folder cannot be made and writing the
        // card fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Visiting Card").createNewFile());

        preview.findViewById(R.id.download).performClick();

        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        // There must be no broadcast at all, because the media scan is requested only after a
        // successful write.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void downloadWithoutPermissionAsksThenSavesOnlyOnGrant() throws IOException {
        Final_Preview_Activity preview = Flow.finalPreview();

        preview.findViewById(R.id.download).performClick();
        // Clicking without the permission only requests it, and request code 1 marks the download
        // path.
        PermissionsRequest asked = shadowOf(preview).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        assertEquals(0, savedCards().length);

        // The callback is called directly with the user's answer. A denial shows the toast and
        // writes nothing.
        preview.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedCards().length);

        // A later grant on the same request code completes the download that was waiting.
        preview.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertMediaScanOf(savedCard());
    }

    @Test
    public void shareWithPermissionWritesJpegAndSendsIt() throws IOException {
        grantStorage();
        Final_Preview_Activity preview = Flow.finalPreview();

        Intent share = Flow.click(preview, R.id.share_pic);

        assertShares(share, savedCard());
    }

    @Test
    public void shareWithoutPermissionAsksThenSharesOnlyOnGrant() throws IOException {
        Final_Preview_Activity preview = Flow.finalPreview();

        preview.findViewById(R.id.share_pic).performClick();
        assertEquals(2, shadowOf(preview).getLastRequestedPermission().requestCode);
        // The list is cleared so that any start seen later can only come from the permission
        // results below.
        shadowOf(preview).clearNextStartedActivities();

        // An empty results array, as when the request is cancelled, counts as a denial: a toast,
        // no file and no chooser.
        preview.onRequestPermissionsResult(2, STORAGE, new int[0]);
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedCards().length);
        assertNull(shadowOf(preview).getNextStartedActivity());

        preview.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant both writes the card and starts the chooser for it.
        assertShares(shadowOf(preview).getNextStartedActivity(), savedCard());
    }

    @Test
    public void backButtonAndBackReturnToThePicker() {
        // Back from the final preview leads to the picker, and the screen finishes.
        Flow.assertBackOpens(Set_Preview_Activity.class, R.id.back, Flow::finalPreview);
    }
}
