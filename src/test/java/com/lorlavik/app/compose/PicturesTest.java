/*
 * Drives the answer composer through the gallery picker and through the upload of each chosen
 * picture against the stub server. A Gallery provider registered under the media store authority
 * lists the files that picture writes. answerComposer signs in as a teacher and opens the composer
 * to answer the second seeded post. pick follows the picker from the composer's tap, through the
 * cell taps, to the result fed back into the composer. The tests then check the stored answer
 * post, a picture the server refuses, and the nine-picture cap, which turns off both picture
 * buttons.
 */
package com.lorlavik.app.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.UploadResultEvent;
import com.lorlavik.app.ui.activity.ActivityDyImgGrid;
import com.lorlavik.app.ui.activity.ActivityNewQuestion;
import com.lorlavik.stub.Store;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Pictures in an answer: from the gallery picker, uploaded one by one. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest extends ComposeTestBase {

    /** The phone's media store: the pictures it lists, newest first. */
    static final class Gallery extends ContentProvider {
        /**
         * Rows come out in insertion order, and their ids run from 1.
         */
        final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and sort order are ignored. Every query gets the same two
            // columns holding every listed path, so the picker sees exactly paths.size() pictures.
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_data"});
            for (int i = 0; i < paths.size(); i++) c.addRow(new Object[] {i + 1, paths.get(i)});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Gallery gallery(String... paths) {
        Gallery g = new Gallery();
        for (String p : paths) g.paths.add(p);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo gives the provider its context and runs onCreate. Registering under
        // MediaStore.AUTHORITY then sends every media store query in the test's content resolver
        // to this instance.
        g.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, g);
        return g;
    }

    private ActivityNewQuestion answerComposer() throws Exception {
        signIn("teacher01", "123456");
        // posts.get(1) is the second seeded post. Its id becomes the answer's RootId, and the
        // first test checks that id on the stored post.
        return composer("CommentType", 2, "RootId", server.store().posts.get(1).Id);
    }

    /** Opens the picker the composer asked for, taps the given cells and confirms. */
    private ActivityDyImgGrid pick(ActivityNewQuestion nq, int count, int... cells) {
        // The composer starts the picker for a result, so the intent is taken from the shadow's
        // queue of activities started for a result and opened by hand.
        tap(nq.findViewById(R.id.picture));
        ShadowActivity.IntentForResult asked = shadowOf(nq).getNextStartedActivityForResult();
        assertEquals(ActivityDyImgGrid.class.getName(), asked.intent.getComponent().getClassName());
        ActivityDyImgGrid picker = open(ActivityDyImgGrid.class, asked.intent);
        GridView grid = (GridView) picker.findViewById(R.id.gv_roll);
        // The grid fills from the gallery asynchronously. Waiting until it has count rows keeps
        // the taps below from running before any cells exist.
        waitFor("gallery", () -> grid.getAdapter().getCount() == count);
        // A GridView creates its child cells only on layout, so an exact 1000 by 4000 measure and
        // layout must come first. Without it, getChildAt returns null for the cells tapped below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 4000);
        for (int cell : cells) tap(grid.getChildAt(cell));
        tap(right(picker));
        // The picker finishes only when something was chosen. Its result then has to be handed to
        // the composer by hand, and advance(300) lets the editor's 200 ms delayed picture insert
        // run. With nothing chosen, the composer is left untouched.
        if (picker.isFinishing()) {
            shadowOf(nq).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            advance(300);
        }
        return picker;
    }

    @Test
    public void galleryPicturesUploadAndGoIntoTheAnswer() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg");
        gallery(a, b);
        ActivityNewQuestion nq = answerComposer();
        assertEquals("发布", right(nq).getText().toString());

        ActivityDyImgGrid picker = pick(nq, 2);
        // This pick taps only the confirm button, with no cell chosen.
        assertFalse("nothing chosen keeps the picker open", picker.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        picker = pick(nq, 2, 0, 1);
        assertTrue(picker.isFinishing());
        // The send button has to be enabled, as well as both uploads stored, before it is tapped.
        waitFor("uploads " + server.store().uploadedImages, () -> server.store().uploadedImages.size() == 2 && right(nq).isEnabled());
        // With two pictures in and no typed text the counter still reads zero, so pictures add
        // nothing to the character count.
        assertEquals("0/2000字", text(nq, R.id.text_count));
        tap(right(nq));
        waitFor("answer stored", nq::isFinishing);
        Store.Post p = lastPost();
        assertEquals(server.store().posts.get(1).Id, p.RootId);
        assertEquals(2, p.CommentType);
        assertEquals(101, p.UserId);
        // Each uploaded path must appear in the content right after the configured server host, so
        // every picture is linked as host plus stored path.
        for (String path : server.store().uploadedImages)
            assertTrue(p.Content, p.Content.contains(com.lorlavik.app.common.AppConfig.getServerHost() + path));
        // Splitting on "<img" gives one more piece than there are tags. For example, "a<img x><img
        // y>" gives three pieces, and 3 - 1 = 2.
        assertEquals("one tag a picture", 2, p.Content.split("<img").length - 1);
        byte[] sent = server.store().imageFiles.get(server.store().uploadedImages.get(0));
        // picture wrote JPEG data, yet the first stored byte is 0x89, the first byte of the PNG
        // signature.
        assertEquals("sent re-encoded as PNG", (byte) 0x89, sent[0]);
    }

    @Test
    public void aPictureTheServerRefusesIsLeftOut() throws Exception {
        UploadResults results = new UploadResults();
        // The listener is registered before the pick, so the upload result event cannot go by
        // unheard.
        EventBus.getDefault().register(results);
        // picture writes JPEG data whatever the name, so only the .webp name sets this file apart
        // from the accepted ones.
        gallery(picture("photo.webp"));
        ActivityNewQuestion nq = answerComposer();
        pick(nq, 1, 0);
        // The test waits for an upload result with status 2 before it checks the composer.
        waitFor("the refusal", () -> results.statuses.contains(2));
        // left out: with no text and no picture left there is nothing to send
        waitFor("the picture dropped", () -> !right(nq).isEnabled());
        assertTrue(server.store().uploadedImages.isEmpty());
    }

    /** Public, so the event bus may call it. */
    public static final class UploadResults {
        /**
         * Statuses are kept in arrival order, duplicates included.
         */
        final List<Integer> statuses = new ArrayList<>();

        public void onEvent(UploadResultEvent e) {
            statuses.add(e.getStatus());
        }
    }

    @Test
    public void atNinePicturesBothPictureButtonsTurnOff() throws Exception {
        String[] ten = new String[10];
        // This makes ten distinct files, one more than the limit notice allows.
        for (int i = 0; i < 10; i++) ten[i] = picture("p" + i + ".jpg");
        gallery(ten);
        ActivityNewQuestion nq = answerComposer();
        // Tapping all ten cells raises the limit notice, which reaches the test through the base's
        // notices list.
        pick(nq, 10, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertTrue(notices.toString(), notices.contains("最多只能选择9张图片"));
        // Exactly nine pictures reach the server.
        waitFor("uploads", () -> server.store().uploadedImages.size() == 9);
        // At the cap both the camera button and the gallery button are disabled.
        assertFalse(nq.findViewById(R.id.camera).isEnabled());
        assertFalse(nq.findViewById(R.id.picture).isEnabled());
    }
}
