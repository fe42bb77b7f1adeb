/*
 * Steps through the teacher answers in rootComments as the pager scrolls. It keeps answerIndex in
 * range and binds the chosen answer. When scrolling changes state, it updates the previous and
 * next hint labels.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.OnPageScrollListener;

class TeaAnswerPagerListener implements OnPageScrollListener {

    final ActivityTeaAnswer answer;

    TeaAnswerPagerListener(ActivityTeaAnswer answer) {
        this.answer = answer;
    }

    @Override
    public void onScroll(int distanceX) {
        // A positive distanceX moves back one answer; zero or a negative value moves forward.
        if (distanceX > 0) {
            answer.answerIndex--;
        } else {
            answer.answerIndex++;
        }
        // Out-of-range steps are clamped without rebinding. With 3 answers at index 2, a forward
        // scroll gives 3, which is reset to 2, and the shown answer stays.
        if (answer.answerIndex == answer.rootComments.size()) {
            answer.answerIndex = answer.rootComments.size() - 1;
        } else if (answer.answerIndex < 0) {
            answer.answerIndex = 0;
        } else {
            answer.post = answer.rootComments.get(answer.answerIndex);
            answer.bindQuestion();
        }
    }

    @Override
    public void onScrollingStateChanged(boolean isOverFirstOrLast, boolean isNext) {
        if (isNext) {//下一个
            if (answer.answerIndex == (answer.rootComments.size() - 1)) {
                //已经是最后的老师解答
                answer.tvNext.setText("已是最后一个解答");
            } else {
                answer.tvNext.setText(answer.getString(R.string.load_next_answer));
            }
        } else {//上一个
            if (answer.answerIndex == 0) {
                //已经是第一个老师解答
                answer.tvPrevious.setText("已是第一个解答");
            } else {
                answer.tvPrevious.setText(answer.getString(R.string.load_previous_answer));
            }
        }

    }
}
