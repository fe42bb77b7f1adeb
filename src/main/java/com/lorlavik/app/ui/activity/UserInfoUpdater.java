/*
 * Copies the stored user profile into the user-center views: name, sex label and icon, school,
 * level, and either grade or course codes.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;

class UserInfoUpdater implements Runnable {
    final ActivityUserCenter center;

    UserInfoUpdater(ActivityUserCenter center) {
        this.center = center;
    }

    @Override
    public void run() {
        // Concatenating with "" passes a null name as the text "null" rather than null.
        center.tvUserName.setText("" + this.center.userInfo.getUserTrueName());
        this.center.usernameItem.setValue("" + this.center.userInfo.getUserTrueName());
        // Only sex values 1 and 2 set the label and icon; any other value leaves both as they
        // were.
        switch (this.center.userInfo.getUserSex()) {
            case 1:
                this.center.sexItem.setValue("男");
                this.center.ivSex.setImageResource(R.drawable.sex_boy_online);
                break;
            case 2:
                this.center.sexItem.setValue("女");
                this.center.ivSex.setImageResource(R.drawable.sex_girl_online);
                break;
            default:
                break;
        }
        this.center.schoolItem.setValue(this.center.userInfo.getSchoolName());
        this.center.levelItem.setValue(this.center.userInfo.getCourseTypeName() + "");
        // User type 2 shows the grade, others show the course codes
        this.center.gradeOrSubjectItem.setValue((this.center.userInfo.getUserType() == 2
                ? this.center.userInfo.getGradeName()
                : this.center.userInfo.getCourseCodes()) + "");
    }
}
