/*
 * Lets the user compose a question or answer in a rich text editor that mixes text with up to nine
 * images, then posts it as HTML. Intent extras fill the forum, parent and root ids in onCreate.
 * Each image taken or picked is inserted in the editor, tracked in imgItems and uploaded on a
 * background executor, and upload results arrive as events that either mark an item loaded or drop
 * it. submitForm shows loading and hands off to the executor; buildContent turns the editor parts
 * into HTML and submitPost sends the post with a locally built Post for the callback. Bus events
 * for faces, channel choice and labels also feed this state.
 */
package com.lorlavik.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Selection;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.ImgItem;
import com.lorlavik.app.common.beans.JsonSend.InsertPostModel;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.UserBriefInfo;
import com.lorlavik.app.common.net.DcimFileResolver;
import com.lorlavik.app.common.net.FileResolver;
import com.lorlavik.app.common.net.PicturesFileResolver;
import com.lorlavik.app.event.common.ChannelSelectEvent;
import com.lorlavik.app.event.common.InputFaceEvent;
import com.lorlavik.app.event.common.InputFaceEvent.InputType;
import com.lorlavik.app.event.common.NamedListEvent;
import com.lorlavik.app.event.common.PostActionEvent;
import com.lorlavik.app.event.common.UploadResultEvent;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.ui.view.richedittext.EditData;
import com.lorlavik.app.ui.view.richedittext.RichTextEditor;
import com.lorlavik.app.ui.viewholder.FaceViewHolder;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.DesCrypto;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.ExecutorHolder;
import com.lorlavik.app.util.FileUtil;
import com.lorlavik.app.util.KeyboardUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ActivityNewQuestion extends BaseActivity {
    @InjectView(R.id.rl_h)
    RelativeLayout rl_h;
    @InjectView(R.id.richEditor)
    RichTextEditor richTextEditor;
    @InjectView(R.id.ll_inputmethod)
    LinearLayout ll_inputmethod;
    @InjectView(R.id.ll_addface)
    RelativeLayout ll_addface;
    @InjectView(R.id.hint_select)
    TextView hint_select;
    @InjectView(R.id.arraow)
    TextView arraow;
    @InjectView(R.id.sendTo_channel)
    TextView sendTo_channel;
    @InjectView(R.id.sendTo_subject)
    TextView sendTo_subject;
    @InjectView(R.id.text_count)
    TextView text_count;
    @InjectView(R.id.camera)
    ImageView tv_camera;
    @InjectView(R.id.picture)
    ImageView tv_picture;
    @InjectView(R.id.invite)
    ImageView iv_invite;
    @InjectView(R.id.tv_invite)
    TextView tv_invite;

    /**
     * Intent extra key under which the picker returns its array of chosen file paths; it is read
     * in the default branch of onActivityResult.
     */
    private static final String PICKER = "IMGLIST";

    /**
     * Created in onCreate as a NewQuestionHandler; takePicture posts the delayed capture through
     * it, so it must exist before any click arrives.
     */
    Handler handler;
    int fileCounter = 0;
    int reservedCounter = 0;

    int commentType;
    int rootId;
    int parentId;
    private int forumId;
    private int subForumId;
    private int assignGroupId;
    private String forumName;
    private String subForumName;
    private String forumReferenceName;
    private String photoPath;
    private String questionFusing;
    private List<String> questionLabels;
    private FileResolver imageFileHelper = null;

    /**
     * Number of images inserted into the editor; it caps picking at nine through setPickEnabled
     * and sizes the picker's MAXPLUS limit.
     */
    int imageCount = 0;
    int uploadingCount = 0;

    private String content = "";

    /**
     * Upload state per inserted image, keyed by the id that the editor returned from insertImage.
     * Entries are removed when an upload fails, and buildContent only emits image tags for ids
     * that are still present.
     */
    SparseArray<ImgItem> imgItems = new SparseArray<ImgItem>();
    /**
     * Submit handler that initViews installs on the title bar's right button.
     */
    View.OnClickListener clickListener = new SubmitClickListener(this);

    /**
     * Inserts into the editor first to obtain the image id, then counts it; the ninth insert makes
     * imageCount 9, so 9 < 9 is false and the camera and picture buttons turn off.
     */
    private int insertPicture(String photoPath) {
        int imgId = richTextEditor.insertImage(photoPath);
        imageCount++;
        setPickEnabled(imageCount < 9);
        return imgId;
    }

    /**
     * Launches the camera with the output file set when a file could be created; on IOException
     * photoPath is null and the intent goes out without EXTRA_OUTPUT. Request code 10 in
     * onActivityResult reads photoPath back.
     */
    void startCapture(int intentId) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File file = createImageFileAndSavePath();
            photoPath = file.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } catch (IOException e) {
            e.printStackTrace();
            photoPath = null;
        }

        startActivityForResult(intent, intentId);
    }

    /**
     * Registers the item as not loaded before the upload starts, so allImagesLoaded reports false
     * until the matching UploadResultEvent marks it. updateSendState runs now because imgItems has
     * just grown.
     */
    private void addImage(String path, int imgId) {
        ImgItem item = new ImgItem();
        item.setImgID(imgId);
        item.setImgPath(path);
        item.setLoadOk(false);
        imgItems.put(imgId, item);
        updateSendState();

        ExecutorHolder.getInstance().getExecutor().execute(new UploadImageRunnable(this, path, imgId));
    }

    /**
     * The tag url joins the upload url, the file path and the image id, giving each upload its own
     * key. It is registered with addRequestTag and any earlier request under it is cancelled,
     * while the stream itself goes to the plain upload url.
     */
    final void uploadFile(final String filePath, final int imgId) {
        final String url = ApiUrls.getUploadImageUrl() + filePath + imgId;
        addRequestTag(url);

        final int userId = userInfo.getUserId();
        String ident = userInfo.getUserIDENT();
        final HashMap<String, String> headers = new HashMap<String, String>();

        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // The user id itself is the header name and the ident is its value.
        headers.put(userId + "", ident);
        // Authorization is the encrypted "userId,timestamp" pair
        headers.put("Authorization", DesCrypto.encrypt(userId + "," + dateFormat.format(new Date())));
        // FileType is the text after the last dot, e.g. "/sdcard/CFAQ/IMG_1.jpg" gives "jpg"; a
        // path with no dot gives the whole path, because lastIndexOf returns -1 and substring then
        // starts at 0.
        headers.put("FileType", filePath.substring(filePath.lastIndexOf(".") + 1));

        FileUtil fd = new FileUtil();
        ApiClient.getInstance().cancel(url);

        ImageUploadCallback callback = new ImageUploadCallback(imgId, filePath, url);

        // The file is sent as the stream that loadScaledBitmapStream produces for it; the callback
        // receives the image id, the path and the tag url.
        ApiClient.getInstance().uploadStream(ApiUrls.getUploadImageUrl(), headers, fd.loadScaledBitmapStream(filePath), callback);
    }

    /**
     * A new top-level question (commentType 1 with parentId 0) gets the next-step label and
     * anything else gets the release label; hasContent is passed straight through to
     * setRightButton.
     */
    private void updateSendButton(boolean hasContent) {
        boolean hasHint = commentType == 1 && parentId == 0;
        String btnText = getResources().getString(hasHint ? R.string.next_step : R.string.release);
        setRightButton(btnText, 0, hasContent);
    }

    /**
     * Each field is set only when its extra is present, so absent extras leave the defaults 0 or
     * null; without CommentType, for example, commentType stays 0 and initTitle sets no title.
     */
    private void readExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("CommentType")) {
            commentType = intent.getIntExtra("CommentType", 1);
        }
        if (intent.hasExtra("SubForumId")) {
            subForumId = intent.getIntExtra("SubForumId", 0);
        }
        if (intent.hasExtra("RootId")) {
            rootId = intent.getIntExtra("RootId", 0);
        }
        if (intent.hasExtra("ParentId")) {
            parentId = intent.getIntExtra("ParentId", 0);
        }
        if (intent.hasExtra("ForumId")) {
            forumId = intent.getIntExtra("ForumId", 0);
        }
        if (intent.hasExtra("ForumName")) {
            forumName = intent.getStringExtra("ForumName");
        }
        if (intent.hasExtra("SubForumName")) {
            subForumName = intent.getStringExtra("SubForumName");
        }
        if (intent.hasExtra("ForumReferenceName")) {
            forumReferenceName = intent.getStringExtra("ForumReferenceName");
        }
        if (intent.hasExtra("ForumReferenceId")) {
            assignGroupId = intent.getIntExtra("ForumReferenceId", 0);
        }
    }

    /**
     * Expects readExtras to have run first. commentType 2 hides the channel hint and clears the
     * arrow's background, and a preset forumName fills channel and subject and hides the hint as
     * well.
     */
    private void initViews() {
        if (commentType == 2) {
            hint_select.setVisibility(View.GONE);
            arraow.setBackgroundResource(0);
        }

        if (!(forumName == null || forumName.equals(""))) {
            sendTo_channel.setText(forumName);
            sendTo_subject.setText(subForumName == null ? "" : subForumName);
            hint_select.setVisibility(View.GONE);
        }
        // onCreate later overwrites this visibility with a check that also requires rootId to be
        // 0.
        iv_invite.setVisibility(forumId == 2 ? View.VISIBLE : View.GONE);

        setStatusBarPadding(DisplayUtils.dipToPx(50.0F, getResources()));

        richTextEditor.setRichTextChangeListener(new NewQuestionRichEditListener(this));

        // initFaceView makes the face panel visible, so the panel is hidden again at the end of
        // this method and the screen starts with the text bar.
        initFaceView();
        // Chooses by platform version the resolver that getPictureDir uses to locate the picture
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            imageFileHelper = new PicturesFileResolver();
        } else {
            imageFileHelper = new DcimFileResolver();
        }
        setRightClickListener(clickListener);
        ll_inputmethod.setVisibility(View.GONE);
    }

    private String getAppFolderName() {
        return "CFAQ";
    }

    /**
     * Returns null when external storage is not mounted or the folder cannot be made. mkdirs also
     * returns false for a folder that already exists, which is why exists is checked before
     * dropping the result.
     */
    private File getPictureDir() {
        File filePic = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filePic = imageFileHelper.resolve(getAppFolderName());
            if (filePic != null && !filePic.mkdirs()) {
                if (!filePic.exists()) {
                    filePic = null;
                }
            }
        }

        return filePic;
    }

    /**
     * The prefix is IMG_ plus the US-formatted yyyyMMdd_HHmmss time and an underscore;
     * createTempFile adds its own unique part and the .jpg suffix. With a null directory,
     * createTempFile falls back to the system temp folder.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                getPictureDir()
        );
        return image;
    }

    private File createImageFileAndSavePath() throws IOException {
        File file = createImageFile();
        photoPath = file.getAbsolutePath();
        return file;
    }

    private void initFaceView() {

        new FaceViewHolder(ll_inputmethod, getApplicationContext(), InputType.INPUT_INTERACTION);
        ll_inputmethod.setVisibility(View.VISIBLE);
    }

    /**
     * The send button is enabled exactly when at least one image is tracked or uploadingCount is
     * positive; typed text alone does not enable it here.
     */
    final void updateSendState() {
        if (uploadingCount > 0 || imgItems.size() != 0) {
            updateSendButton(true);
            setRightEnabled(true);
        } else {
            updateSendButton(false);
            setRightEnabled(false);
        }
    }

    /**
     * Disables the right button before handing off to the executor; a PostActionEvent with a true
     * flag turns it back on.
     */
    final void submitForm() {
        showLoading();
        setRightEnabled(false);

        ExecutorHolder.getInstance().getExecutor().execute(new ContentWaitRunnable(this));
    }

    /**
     * True when every tracked image has finished uploading, and also when imgItems is empty; the
     * loop stops at the first item that is not yet loaded.
     */
    final boolean allImagesLoaded() {
        boolean isOk = true;

        ImgItem item;
        int size = imgItems.size();
        for (int i = 0; i < size; i++) {
            item = imgItems.valueAt(i);
            if (!item.isLoadOk()) {
                isOk = false;
                break;
            }
        }

        return isOk;
    }

    /**
     * Hides the loading view first, then returns without sending when there are no tracked images
     * and uploadingCount is not positive.
     */
    private void submitPost() {
        hideLoading();
        if (uploadingCount <= 0 && imgItems.size() == 0) {
            return;
        }
        final String url = ApiUrls.getAddPostUrl();
        addRequestTag(url);

        final int userId = userInfo.getUserId();
        String encodedContent = content;

        String ident = userInfo.getUserIDENT();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(userId + "", ident);

        InsertPostModel postJson = new InsertPostModel();
        postJson.setUserId(userId);
        postJson.setContent(encodedContent);
        postJson.setCommentType(commentType);
        postJson.setForumId(forumId);
        // The server parent is parentId when it is set, otherwise rootId; rootId 5 with parentId 0
        // sends parent 5.
        postJson.setParentId(parentId == 0 ? rootId : parentId);
        postJson.setSubForumId(subForumId);
        postJson.setRootId(rootId);
        postJson.setAssignGroupId(assignGroupId);
        postJson.setQuestionFusing(questionFusing);
        postJson.setQuestionLabels(questionLabels);

        // thePost is a local copy of the new post stamped with the client's time and handed to
        // PostSubmitCallback; its parentId is always rootId, unlike the parent in the request.
        final Post thePost = new Post();
        thePost.setCollected(false);
        thePost.setContent(encodedContent);
        thePost.setLiked(false);
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        String currentTime = dateFormat.format(new Date());
        thePost.setCreateDateTime(currentTime);
        thePost.setUpdateDateTime(currentTime);

        thePost.setForumId(forumId);
        thePost.setForumName(forumName);
        thePost.setSubForumId(subForumId);
        thePost.setSubForumName(subForumName);
        thePost.setParentId(rootId);
        thePost.setForumReferenceId(assignGroupId);
        thePost.setForumReferenceName(forumReferenceName);

        UserBriefInfo userInfo4Post = new UserBriefInfo();
        userInfo4Post.setAvatar(userInfo.getUserFace());
        userInfo4Post.setId(userInfo.getUserId());
        userInfo4Post.setName(userInfo.getUserTrueName());
        thePost.setUserInfo(userInfo4Post);

        // Cancels any request still pending under the add-post url before the new one is sent.
        ApiClient.getInstance().cancel(url);

        Gson gson = new Gson();
        ApiClient.getInstance().postJsonWithParams(ApiUrls.getAddPostUrl(), headers,
                gson.toJson(gson.toJson(postJson)),
                new PostSubmitCallback(this, this, true, url, thePost));
    }

    /**
     * Hides the soft keyboard if it is active, then starts the camera 300 ms later through
     * handler.
     */
    @OnClick(R.id.camera)
    void takePicture() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(tv_camera.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        handler.postDelayed(new StartCaptureRunnable(this), 300);
    }

    /**
     * commentType 1 gives ask or ask-again depending on parentId, and 2 gives answer; any other
     * value leaves the title null.
     */
    void initTitle() {
        String title = null;
        switch (commentType) {
            case 1:
                title = parentId == 0 ? getString(R.string.ask_question) : getString(R.string.ask_again);
                break;
            case 2:
                title = getString(R.string.answer);
                break;
        }

        setTitle(title);
    }

    // Text parts are HTML-escaped, uploaded images become <img> tags; a blank trailing text part is skipped
    protected void buildContent(final ArrayList<EditData> infos) {
        content = "";
        int i = 0;
        for (EditData info : infos) {
            switch (info.getType()) {
                case 0:
                    // A text part is skipped only when it is the last part and is null or empty.
                    // Escaping turns "a<b\nc" into "a&lt;b<br>c", and the escaped text is also
                    // written back into info.text.
                    if (i != infos.size() - 1 || (info.text != null && !"".equals(info.text))) {
                        info.text = info.text.replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
                        content += info.text;
                    }
                    break;
                case 1:
                    // Images whose upload failed were already deleted from imgItems and produce no
                    // tag; the tag uses the absolute url recorded from the upload result.
                    ImgItem item = imgItems.get(info.imgId);
                    if (item != null) {
                        content += "<img src=\"" + item.getAbsImgUrl() + "\"  alt=\" \" /><br>";
                    }
                    break;
            }
            i++;
        }

        // content is complete at this point, and submitPost reads it from the field.
        submitPost();
    }

    void setPickEnabled(boolean enabled) {
        tv_camera.setEnabled(enabled);
        tv_picture.setEnabled(enabled);
    }

    /**
     * Opens the picker under request code 2, which onActivityResult handles in its default branch;
     * MAXPLUS is the room left, e.g. 3 images inserted gives 6.
     */
    @OnClick(R.id.picture)
    void addPicture() {
        Intent intent = new Intent(ActivityNewQuestion.this, ActivityDyImgGrid.class);
        intent.putExtra("MAXPLUS", 9 - imageCount);
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.rl_left)
    void clickBack() {
        onBackPressed();
    }

    /**
     * Swaps the bar for the face panel, hides the keyboard and moves the cursor of the last
     * focused edit to the end of its text.
     */
    @OnClick(R.id.face)
    void face() {
        ll_addface.setVisibility(View.GONE);
        ll_inputmethod.setVisibility(View.VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(ll_addface.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Object obj = richTextEditor.getLastFocusEdit().getText();
        if (obj instanceof Spannable) {
            Spannable span = (Spannable) obj;
            Selection.setSelection(span, span.length());
        }
    }

    /**
     * Reverse of face: shows the bar again, hides the face panel and the keyboard, and moves the
     * cursor to the end of the last focused edit.
     */
    @OnClick(R.id.iv_input)
    void inputmethod() {
        ll_addface.setVisibility(View.VISIBLE);
        ll_inputmethod.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(richTextEditor.getLastFocusEdit(), new Handler());
        Object obj = richTextEditor.getLastFocusEdit().getText();
        if (obj instanceof Spannable) {
            Spannable span = (Spannable) obj;
            Selection.setSelection(span, span.length());
        }
    }

    /**
     * Group invites apply only to a new top-level question (commentType 1, rootId 0) in forum 2;
     * the chosen group returns under request code 11.
     */
    @OnClick(R.id.invite)
    void invite() {
        if (commentType != 1) {
            return;
        }

        if (rootId != 0) {
            return;
        }

        if (forumId != 2) {
            return;
        }

        Intent intent = new Intent(this, ActivityGetForumGroups.class);
        intent.putExtra("ForumId", forumId);
        intent.putExtra("SubForumId", subForumId);
        startActivityForResult(intent, 11);
    }

    /**
     * Hides the keyboard for every result. Code 10 is the camera and uses the photoPath set before
     * launch. Code 11 needs both GroupId and GroupName, so a pick with null data changes nothing.
     * Any other code carrying a PICKER array inserts and uploads each path in order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KeyboardUtil.hideKeyboard(richTextEditor.getLastFocusEdit(), new Handler());

        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    int imgId = insertPicture(photoPath);
                    addImage(photoPath, imgId);
                }
                break;
            case 11:
                if (data != null) {
                    if (data.hasExtra("GroupId") &&
                            data.hasExtra("GroupName")) {
                        tv_invite.setText("@ " + data.getStringExtra("GroupName"));
                        tv_invite.setVisibility(View.VISIBLE);
                        assignGroupId = data.getIntExtra("GroupId", 0);
                        forumReferenceName = data.getStringExtra("GroupName");
                    }
                }
                break;
            default:
                if (data != null && data.hasExtra(PICKER)) {
                    String[] result = data.getStringArrayExtra(PICKER);
                    for (String filePath : result) {
                        int imgId = insertPicture(filePath);
                        addImage(filePath, imgId);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setBackgroundColor(getResources().getColor(R.color.common_head_color));
        }
        setContentView(R.layout.activity_ask_question);
        // Injection has to come before anything that touches the view fields.
        ButterKnife.inject(this);

        updateSendButton(false);
        setRightEnabled(false);
        handler = new NewQuestionHandler(this);

        // readExtras runs before initTitle and initViews because both read the fields it sets.
        readExtras();
        initTitle();
        initViews();
        iv_invite.setVisibility(forumId == 2 && rootId == 0 ? View.VISIBLE : View.GONE);

        // A group preset through ForumReferenceId is shown as an @ tag, but only in forum 2.
        if (forumId == 2 && assignGroupId != 0) {
            tv_invite.setText("@ " + forumReferenceName);
            tv_invite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores face events meant for other input types; the DELETEFACE text removes a face instead
     * of inserting one.
     */
    public void onEventMainThread(InputFaceEvent event) {
        if (event.getInputType() == InputType.INPUT_INTERACTION) {
            if ("DELETEFACE".equals(event.getText())) {
                richTextEditor.getLastFocusEdit().deleteEmojiTag();
            } else {
                richTextEditor.getLastFocusEdit().insertFace(event);
            }
        }
    }

    /**
     * Status 1 records the server urls and marks the image loaded. Any other status shows the
     * error in the editor and drops the item, so buildContent leaves it out, and the send state is
     * recomputed.
     */
    public void onEventMainThread(UploadResultEvent event) {
        if (event.getStatus() == 1) {
            ImgItem item = imgItems.get(event.getImgId());
            item.setLoadOk(true);
            item.setImgUrl(event.getUrl());
            item.setAbsImgUrl(event.getAbsUrl());
            imgItems.put(event.getImgId(), item);
        } else {
            richTextEditor.showUploadError(event.getImgId());
            imgItems.delete(event.getImgId());
            updateSendState();
        }
    }

    public void onEventMainThread(PostActionEvent event) {
        if (event.getFlag()) {
            setRightEnabled(true);
            hideLoading();
        }
    }

    /**
     * Stores the chosen name and labels for submitPost to send, then starts submission.
     */
    public void onEventMainThread(NamedListEvent event) {
        questionFusing = event.getName();
        questionLabels = event.getItems();
        submitForm();
    }

    /**
     * A channel change clears any chosen group and its @ text and shows the invite button only for
     * forum 2; if the event asks to publish, submission starts at once.
     */
    public void onEventMainThread(ChannelSelectEvent event) {
        hint_select.setVisibility(View.GONE);
        forumId = event.getForumId();
        subForumId = event.getSubForumId();
        sendTo_channel.setText(event.getForumName());
        sendTo_subject.setText(event.getSubForumName());
        tv_invite.setText(null);
        assignGroupId = 0;
        iv_invite.setVisibility(forumId == 2 ? View.VISIBLE : View.GONE);

        if (event.isToPublish()) {
            submitForm();
        }
    }

    /**
     * Channel choice is open only for a new top-level question; the channel screen is started
     * without a request code.
     */
    @OnClick(R.id.ll_addface)
    void selectForum() {
        if (commentType != 1) {
            return;
        }

        if (rootId != 0) {
            return;
        }

        Intent intent = new Intent(this, ActivityGetChannel.class);
        startActivity(intent);
    }
}
