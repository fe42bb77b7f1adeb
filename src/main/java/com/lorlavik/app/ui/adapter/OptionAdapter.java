/*
 * Lists the options of a question in a RecyclerView on top of HeaderRecyclerAdapter, which passes
 * each OptionsBean to onBindItemViewHolder. Each row shows the option id and renders the option
 * text through a PostContentPresenter. When showAnswer is true, an option is marked only if its
 * isHaseSelected is true. Otherwise the right option is highlighted, and a wrong option that
 * isHaseSelected gets an error style.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.OptionsBean;
import com.lorlavik.app.presenter.PostContentPresenter;

public class OptionAdapter extends HeaderRecyclerAdapter<OptionsBean> {
    private Context context;
    private boolean showAnswer;

    public OptionAdapter(Context context, boolean showAnswer) {
        this.context = context;
        this.showAnswer = showAnswer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, OptionsBean option) {
        // Only holders of this class are bound. Any other holder passed in is left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvOptionEnum.setText(option.getQuestionOptionId());
            // A new presenter is created on each bind to render this option's text into the
            // content view.
            PostContentPresenter presenter = new PostContentPresenter(context,
                    viewHolder.tvOptionContent, option.getQuestionOptionText(), null);
            presenter.showContent();
            if (showAnswer) {
                viewHolder.tvOptionEnum.setSelected(option.isHaseSelected());
            } else {
                // The right option is always selected, with the option_selector background. A
                // wrong option gets white text on option_error if it is selected, and plain text
                // on the option background if not.
                if (option.isRightOption()) {
                    viewHolder.tvOptionEnum.setSelected(true);
                    viewHolder.tvOptionEnum.setTextColor(context.getResources().getColor(R.color.main_txt_color));
                    viewHolder.tvOptionEnum.setBackgroundResource(R.drawable.option_selector);
                } else {
                    viewHolder.tvOptionEnum.setSelected(false);
                    viewHolder.tvOptionEnum.setTextColor(context.getResources()
                            .getColor(option.isHaseSelected() ? R.color.white : R.color.main_txt_color));
                    viewHolder.tvOptionEnum.setBackgroundResource(option.isHaseSelected() ? R.drawable.option_error
                            : R.drawable.option);
                }
            }
        }
    }

    static class ViewHolder extends HeaderViewHolder {
        @InjectView(R.id.tv_option_enum) TextView tvOptionEnum;
        @InjectView(R.id.tv_option_content) TextView tvOptionContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
