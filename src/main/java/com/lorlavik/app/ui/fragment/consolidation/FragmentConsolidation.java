/*
 * Shows one practice question on a page and lets the student answer it by picking options.
 * newInstance stores the question, its position and the total count in the arguments. onCreate
 * reads them back, and onCreateView binds the views. After a successful submit, SubmitCallback
 * sets pendingAnswer and messages handler. applyAnswer then records the answer, shows the result,
 * marks the correct options and locks the option group. The right and selected flags live on the
 * OptionsBean objects that are shared with optionGroupView.
 */
package com.lorlavik.app.ui.fragment.consolidation;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.SubmitExternalQuestionModel;
import com.lorlavik.app.common.beans.jsonreceive.ExternalQuestionView;
import com.lorlavik.app.common.beans.jsonreceive.OptionsBean;
import com.lorlavik.app.common.beans.jsonreceive.QuestionOptionsBean;
import com.lorlavik.app.presenter.PostContentPresenter;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.ui.view.OptionGroupView;
import com.lorlavik.app.ui.view.OptionViewClickListener;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.HtmlFormatUtil;
import com.lorlavik.app.util.TextUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentConsolidation extends Fragment implements OptionViewClickListener {
    @InjectView(R.id.practise_type)
    TextView practiseType;
    @InjectView(R.id.question_index)
    TextView questionIndex;
    @InjectView(R.id.practise_content)
    TextView practiseContent;
    @InjectView(R.id.tv_stu_answer)
    TextView tvStuAnswer;
    @InjectView(R.id.ll_sumbit)
    LinearLayout llSumbit;
    @InjectView(R.id.option_group)
    OptionGroupView optionGroupView;

    BaseActivity activity;

    private ExternalQuestionView question;
    private int categoryId;
    private int index;
    private int questionCount;
    private List<OptionsBean> options;   //存放选择题的选项列表

    /**
     * The values go into the arguments Bundle so they return when the system re-creates the
     * fragment; the keys, including their spellings, must match the ones read in onCreate.
     */
    public static FragmentConsolidation newInstance(int position, ExternalQuestionView question, int questionCount) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionView", question);
        bundle.putInt("Postion", position);
        bundle.putInt("QustionCount", questionCount);
        FragmentConsolidation f = new FragmentConsolidation();
        f.setArguments(bundle);
        return f;
    }

    /**
     * index is zero-based, so index 0 of 10 is shown as 1 of 10. Answered questions hide the
     * submit bar and show their result, while unanswered ones hide the answer text; setupOptions
     * runs last.
     */
    private void bindQuestion() {
        practiseType.setText(question.getQuestionCategoryName());
        questionIndex.setText(Html.fromHtml(getString(R.string.question_index, index + 1, questionCount)));
        String content = TextUtil.convertTablesToImages(HtmlFormatUtil.formatListItem(question.getExternalQuestionContent(), index));
        new PostContentPresenter(getActivity(), practiseContent, content, null).showContent();
        if (question.isIsAnswered()) {
            llSumbit.setVisibility(View.GONE);
            showAnswerResult();
        } else {
            tvStuAnswer.setVisibility(View.GONE);
        }
        setupOptions();
    }

    private void showToast(String msg) {
        Toast toast = new Toast(activity);
        //设置Toast的位置
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.toast_vertical_margin));
        //  设置Toast显示文本
        LayoutInflater inflater = activity.getLayoutInflater();
        toast.setView(inflater.inflate(R.layout.toast_textview, null));
        toast.setText(msg);
        //设置Toast时间
        toast.setDuration(2000);
        //显示Toast
        toast.show();
    }

    /**
     * Chooses one of three strings: a blank student answer shows only the correct answer, a
     * correct one confirms it, and a wrong one shows both answers.
     */
    private void showAnswerResult() {
        if (TextUtil.isBlank(question.getStudentAnswer())) {
            tvStuAnswer.setText(Html.fromHtml(getString(R.string.no_answer, question.getCorrectAnswer())));
        } else {
            if (question.isIsCorrect()) {
                tvStuAnswer.setText(Html.fromHtml(getString(R.string.answer_right, question.getCorrectAnswer())));
            } else {
                tvStuAnswer.setText(Html.fromHtml(getString(R.string.answer_wrong, question.getStudentAnswer(), question.getCorrectAnswer())));
            }
        }
    }

    /**
     * These are package-private so SubmitCallback can set pendingAnswer and post through handler;
     * handler is only created for categories 1 and 2.
     */
    String pendingAnswer;
    Handler handler;

    /**
     * 提交答案
     */
    private void submitAnswer(final String studentAnswer) {
        // The url also serves as the request tag: it is registered with the activity, passed to
        // cancel before posting, and handed to SubmitCallback.
        String url = ApiUrls.submitExternalQuestionUrl();
        activity.addRequestTag(url);
        Map<String, String> params = new HashMap<String, String>();
        params.put("" + activity.userInfo.getUserId(), activity.userInfo.getUserIDENT());
        SubmitExternalQuestionModel body = new SubmitExternalQuestionModel();
        body.setUserId(activity.userInfo.getUserId());
        body.setId(question.getExternalQuestionId());
        body.setStudentAnswer(studentAnswer);
        Gson gsonHelper = new Gson();
        String bodyJson = gsonHelper.toJson(gsonHelper.toJson(body));

        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(url, params, bodyJson,
                new SubmitCallback(this, null, false, url, studentAnswer));
    }

    /**
     * Does nothing when there are no options. For answered questions the flags are set before
     * setOptions so the group can show them, and selection is enabled only while the question is
     * unanswered.
     */
    private void setupOptions() {
        if (options != null && options.size() > 0) {
            if (question.isIsAnswered()) {
                markCorrectOptions();
                markSelectedOptions();
            }
            optionGroupView.setSelectType(categoryId);
            optionGroupView.setSelectedMode(!question.isIsAnswered());
            optionGroupView.setOptionViewClickListener(this);
            optionGroupView.setOptions(options);
        }
    }

    /**
     * Each option is flagged when its id exactly equals any comma-separated piece; a correct
     * answer of 3,5 flags options 3 and 5 and clears the flag on all others.
     */
    private void markCorrectOptions() {
        String[] correctIds = question.getCorrectAnswer().split(",");
        for (OptionsBean bean : options) {
            boolean right = false;
            for (String id : correctIds) {
                right |= id.equals(bean.getQuestionOptionId());
            }
            bean.setRightOption(right);
        }
    }

    private void markSelectedOptions() {
        String[] selectedIds = question.getStudentAnswer().split(",");
        for (OptionsBean bean : options) {
            boolean selected = false;
            for (String id : selectedIds) {
                selected |= id.equals(bean.getQuestionOptionId());
            }
            bean.setHaseSelected(selected);
        }
    }

    /**
     * Joins the selected ids in list order and drops the trailing comma, so options 12 and 15 give
     * 12,15, then 12,15; with nothing selected the result is an empty string.
     */
    private String collectSelectedIds() {
        String ids = "";
        for (OptionsBean bean : options) {
            if (bean.isHaseSelected()) {
                ids += bean.getQuestionOptionId() + ",";
            }
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : ids;
    }

    /**
     * The student answer must be stored before showAnswerResult, which reads it. Correctness is an
     * exact string comparison, so 3,5 matches a correct answer of 3,5 but not 5,3. A blank answer
     * clears every selection, so a skipped question shows nothing chosen.
     */
    final void applyAnswer(){
        question.setStudentAnswer(pendingAnswer);
        question.setIsCorrect(pendingAnswer.equals(question.getCorrectAnswer()));
        tvStuAnswer.setVisibility(View.VISIBLE);
        showAnswerResult();
        llSumbit.setVisibility(View.GONE);
        question.setIsAnswered(true);
        markCorrectOptions();//调用标记正确选项方法
        if (TextUtil.isBlank(pendingAnswer)) {
            clearSelections();
        }
        optionGroupView.setSelectedMode(false);
        optionGroupView.refreshOptions();
        optionGroupView.setEnabled(false);
    }

    private void clearSelections() {
        for (OptionsBean bean : options) {
            bean.setHaseSelected(false);
        }
    }

    /**
     * Choose submits the selected ids, or shows a hint when none are selected; would-not-do
     * submits an empty answer.
     */
    @OnClick({R.id.tv_choosed, R.id.tv_wouldnot_do})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choosed:
                String selectIds = collectSelectedIds();
                if (!TextUtil.isBlank(selectIds)) {
                    submitAnswer(selectIds);
                } else {
                    showToast(getString(R.string.hint_select_option));
                }
                break;
            case R.id.tv_wouldnot_do:
                submitAnswer("");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the host is a BaseActivity, which supplies the user
        // info, request tags and inflater.
        activity = (BaseActivity) this.getActivity();
        if (getArguments() != null) {
            question = getArguments().getParcelable("QuestionView");
            index = getArguments().getInt("Postion");
            questionCount = getArguments().getInt("QustionCount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consolidate, container, false);
        ButterKnife.inject(this, view);
        // question comes from the arguments, so the fragment must be built with newInstance. Any
        // category other than 1 or 2 only hides the submit bar.
        categoryId = question.getQuestionCategoryId();
        if (categoryId == 1 || categoryId == 2) {
            handler = new AnswerHandler(this);
            List<QuestionOptionsBean> questionOptions = question.getQuestionOptions();
            if (questionOptions != null && questionOptions.size() > 0) {
                // Only the first options group is used; when there is none, options stays null and
                // setupOptions skips the option group.
                options = questionOptions.get(0).getOptions();
            }
            bindQuestion();
        } else {
            llSumbit.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields, so no view may be touched after this point.
        ButterKnife.reset(this);
    }

    /**
     * 当改变选项时调用
     */
    @Override
    public void onOptionChanged(int i) {

    }
}
