/*
 * Shared helpers for the composer tests. Before each test a notice recorder is put on the default
 * event bus, so the text of every MsgShow that any screen posts lands in notices for later
 * asserts. composer builds the ActivityNewQuestion intent from key/value pairs and hands it to
 * open. The view helpers then search the resulting tree by type, visible text or id, and clickRow
 * turns a found text into a click on its clickable row. picture and lastPost give tests a real
 * image file on disk and the newest post in the stub server's store.
 */
package com.lorlavik.app.compose;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.event.common.MsgShow;
import com.lorlavik.app.ui.activity.ActivityNewQuestion;
import com.lorlavik.stub.Store;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens the composing screens as a seeded user and reads what they show. */
abstract class ComposeTestBase extends ServerTest {

    /** Public, so the event bus may call it. */
    public static final class NoticeRecorder {
        /**
         * This is the base's notices list itself, since the constructor keeps the reference, so
         * asserts see each message as soon as onEvent adds it.
         */
        private final List<String> into;

        NoticeRecorder(List<String> into) {
            this.into = into;
        }

        /**
         * EventBus finds this handler by the onEvent name and the MsgShow parameter type, so only
         * MsgShow posts arrive here.
         */
        public void onEvent(MsgShow e) {
            into.add(e.getMessage());
        }
    }

    /** The notices (toasts, dialogs) the screens were asked to show. */
    final List<String> notices = new ArrayList<>();

    @Before
    public void recordNotices() throws Exception {
        // A fresh recorder is registered for each test before the test body runs, so notices
        // raised while a screen starts up are caught too.
        EventBus.getDefault().register(new NoticeRecorder(notices));
    }

    /** The composer as the given screen would start it. */
    ActivityNewQuestion composer(Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityNewQuestion.class);
        // extras alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException
        // once k + 1 runs past the end. Integer values go in as int extras and any other value is
        // cast to String, so composer("CommentType", 2, "RootId", 9) gives two int extras.
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return open(ActivityNewQuestion.class, i);
    }

    /** Lets the delayed posts (the editor inserts pictures 200 ms later) run. */
    static void advance(long ms) {
        // This runs every main-looper task that falls due within ms on the shadow clock, so
        // advance(300) covers a post delayed by 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static EditText firstEdit(View v) {
        // The search is depth-first and pre-order: a view is checked before its children, and the
        // first EditText in child order wins. The result is null when the tree holds none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static TextView right(Activity a) {
        return (TextView) a.findViewById(R.id.btn_right);
    }

    /** The shown text view whose text is exactly the given one, or null. */
    static TextView shownText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so any match under it is skipped. At
        // each level only that view's own flag is checked.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole text must be equal, so a prefix or a text with extra whitespace does not
        // match.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = shownText(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks the row that shows the text, as a finger on it would. */
    static void clickRow(View root, String text) {
        View v = shownText(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A blank 40 by 30 bitmap is enough for a picture that the gallery can list and the app
        // can upload. A file of the same name already in the cache dir is overwritten.
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f.getAbsolutePath();
    }

    static Store.Post lastPost() {
        List<Store.Post> posts = server.store().posts;
        // The newest post is the last one appended. An empty store throws
        // IndexOutOfBoundsException.
        return posts.get(posts.size() - 1);
    }
}
