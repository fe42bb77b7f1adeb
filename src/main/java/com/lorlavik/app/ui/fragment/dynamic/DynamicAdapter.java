/*
 * Feeds a list view with rows built from a list of Post objects, which setPosts, addPost and
 * appendPosts fill and the update methods edit in place by matching the article id. getView binds
 * each row through a ViewHolder kept in the row view's tag. It loads the avatar with Picasso,
 * fills in name, channel, time and answer state, and turns the content plus any image paths into
 * an HTML string. Built spans are looked up in spanCache by that HTML string, and on a miss an
 * HtmlSpanTask builds them on a shared executor.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlavik.app.R;
import com.lorlavik.app.util.DateUtils;
import com.lorlavik.app.util.ExecutorHolder;
import com.lorlavik.app.util.CropCircleTransform;
import com.lorlavik.app.util.TextUtil;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class DynamicAdapter extends BaseAdapter {

    /**
     * Null until setPosts, addPost or appendPosts runs; getCount reports 0 while it is null.
     */
    private ArrayList<Post> posts;
    /**
     * Read by ViewHolder and NoUnderlineSpan through the adapter; it must be an Activity, since
     * ViewHolder casts it to one.
     */
    Context context;
    ItemActionListener listener;
    android.support.v4.util.LruCache spanCache;

    public DynamicAdapter(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;

        // Holds built comment spans keyed by the HTML string getView assembles, so a row showing
        // the same content again skips rebuilding them.
        spanCache = new SpannableSizeCache(
                this, 10240);
    }

    public Post getPost(int position) {
        // Returns null rather than throwing when position is at or past the end: with 3 posts,
        // position 3 gives null.
        return posts.size() > position ? posts.get(position) : null;
    }

    public void incrementAnswerCount(long articleId) {
        if (posts != null) {
            // There is no break, so every post with a matching id is incremented, and the list is
            // refreshed even when posts is null.
            for (Post post : posts) {
                if (post.getId() == articleId)
                    post.setAnswerCount(post.getAnswerCount() + 1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first match changes, and count is added to the stored total rather than replacing
     * it: a count of -1 on 5 likes leaves 4. No refresh is triggered, so the caller must call
     * notifyDataSetChanged.
     */
    public void updateLikeStatus(long articleId, int status, int count) {
        if (posts != null) {
            for (Post post : posts) {
                if (post.getId() == articleId) {
                    post.setLikeStatus(status);
                    post.setLikeItCount(post.getLikeItCount() + count);
                    break;
                }
            }
        }
    }

    /**
     * Sets the liked flag on the first post with this id; like the other setters below, it does
     * not refresh the list.
     */
    public void updateLiked(long articleId, boolean liked) {
        if (posts != null) {
            int index = -1;
            for (Post post : posts) {
                if (post.getId() == articleId) {
                    index = posts.indexOf(post);
                    break;
                }
            }

            if (-1 != index) posts.get(index).setLiked(liked);
        }
    }

    public void addPost(Post post) {
        if (posts == null) posts = new ArrayList<Post>();
        // New posts go to the front, shifting every existing position by one, which also shifts
        // the ids getItemId reports.
        posts.add(0, post);
    }

    public void setPosts(ArrayList<Post> posts) {
        // Keeps the caller's list object itself, so later edits through the adapter also change
        // that list; no refresh is triggered.
        this.posts = posts;
    }

    public void removePost(long articleId) {
        if (posts != null) {
            for (Post post : posts) {

                if (post.getId() == articleId) {
                    posts.remove(post);
                    // Stopping right after the removal keeps the for-each iterator from stepping
                    // over a changed list, which would throw ConcurrentModificationException.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void updateAttention(long id, boolean attentioned) {
        if (posts != null) {
            for (Post post : posts) {
                if (post.getId() == id) {
                    int index = posts.indexOf(post);
                    posts.get(index).setAttentioned(attentioned);
                    break;
                }
            }
        }
    }

    public void appendPosts(ArrayList<Post> posts) {

        if (this.posts == null) {
            this.posts = new ArrayList<Post>();
        }
        // Posts are added at the end in the given order, after the list is created if none was
        // set.
        for (Post post : posts) {
            this.posts.add(post);
        }
    }

    public void updateCollected(long articleId, boolean collected) {
        if (posts != null) {
            int index = -1;
            for (Post post : posts) {
                if (post.getId() == articleId) {
                    index = posts.indexOf(post);
                    break;
                }
            }

            if (-1 != index) posts.get(index).setCollected(collected);
        }
    }

    public void updateStatus(long articleId, boolean resolved) {
        if (posts != null) {
            int index = -1;
            for (Post post : posts) {
                if (post.getId() == articleId) {
                    index = posts.indexOf(post);
                    break;
                }
            }

            // Status 2 marks resolved and 1 unresolved; getView does not read this field and takes
            // its state label from the answer count instead.
            if (-1 != index) posts.get(index).setStatus(resolved ? 2 : 1);
        }
    }

    @Override
    public int getCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move whenever addPost or removePost shifts the
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View rootView = convertView;

        if (rootView == null) {
            // Inflated only when no recycled view is given; the holder goes into the view's tag so
            // later calls reuse its view lookups.
            rootView = LayoutInflater.from(context).inflate(R.layout.item_question_dynamic, null);
            holder = new ViewHolder(this, rootView, position);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) rootView.getTag();
            // A recycled holder still carries its previous row's position, so it is updated before
            // binding.
            holder.setPosition(position);
        }

        Post post = getPost(position);
        if (post != null) {

            // Picasso replaces any earlier request for the same ImageView, so a recycled row shows
            // this post's avatar rather than the old one.
            Picasso.with(context)
                    .load(TextUtil.getThumbnailPath(post.getUserInfo().getAvatar(),
                            1)).placeholder(R.drawable.online)
                    .fit()
                    .centerCrop()
                    .transform(new CropCircleTransform())
                    .into(holder.iv_picture, new AvatarLoadCallback(this, post, holder));

            holder.tv_name.setText(post.getUserInfo().getName());

            String channel = post.getForumName() + "-" + post.getSubForumName();
            holder.tv_f_channel.setText(channel);

            // With a nonzero reference id and forum id 2, the reference name goes in the middle:
            // forum A, reference R and sub-forum B show as A-R-B instead of A-B.
            if (post.getForumReferenceId() != 0 && post.getForumId() == 2) {
                String reference = post.getForumReferenceName() + "-";
                String fchannel = post.getForumName() + "-" + reference + post.getSubForumName();
                holder.tv_f_channel.setText(fchannel);
            }

            holder.approve.setSelected(post.isLiked());
            holder.favor.setSelected(post.isCollected());

            Date date = DateUtils.parseDateTime(post.getCreateDateTime());
            holder.tv_time.setText(DateUtils.formatDisplayTime(date, "yyyy/MM/dd HH:mm:ss"));
            // The label and its color follow only the answer count: 0 answers gives the gray
            // unsolved state, while 3 gives resolved with (3) shown.
            holder.tv_question_state.setText(post.getAnswerCount() > 0 ? R.string.resolved : R.string.unsolved);
            holder.tv_question_state.setTextColor(context.getResources().getColor(post.getAnswerCount() > 0 ? R.color.green : R.color.question_gray_color));
            holder.tv_answer_count.setText("(" + post.getAnswerCount() + ")");
            holder.tv_answer_count.setVisibility(post.getAnswerCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tv_state_icon.setVisibility(View.GONE);

            String comment = post.getContent();
            String[] pics = post.getImages();
            // Each image path is appended as an img tag after a line break, so content Hi with
            // image a.jpg becomes Hi<br><img src="a.jpg"  alt=" " />; null content with images
            // starts from an empty string.
            if (pics != null && pics.length > 0) {
                if (comment == null) {
                    comment = "";
                }
                for (String path : pics) {

                    comment += "<br><img src=\"" + path + "\"  alt=\" \" />";
                }
            }

            if (comment != null && !"".equals(comment)) {

                holder.tv_comment.setVisibility(View.VISIBLE);
                // The tag records the HTML string this row is now bound to.
                holder.tv_comment.setTag(comment);
                holder.tv_comment.setMaxLines(8);

                //retrieve span from cache
                Object span = spanCache.get(comment);
                // Only a cached SpannableString is used; the instanceof check also rules out null.
                if (span != null && span instanceof SpannableString) {
                    holder.tv_comment.setText((SpannableString) span);

                } else if (comment != null && !comment.equals("")) {
                    //build the span asynchronously
                    NoUnderlineSpan urlSpan = new NoUnderlineSpan(this);
                    // Clearing first keeps a recycled row from showing the previous post's text
                    // until the task finishes.
                    holder.tv_comment.setText("");
                    new HtmlSpanTask(this, comment, holder, urlSpan).executeCompat(ExecutorHolder.getInstance().getExecutor(), (Void) null);
                } else
                    holder.tv_comment.setText("");

            } else
                holder.tv_comment.setVisibility(View.GONE);
        }

        return rootView;
    }
}
