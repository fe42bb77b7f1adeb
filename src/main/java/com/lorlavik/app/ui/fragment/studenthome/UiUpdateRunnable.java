/*
 * Copies the current userInfo into the header views and the item rows; refreshViews runs it on the
 * UI thread after UserInfoCallback stores a new model.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import com.lorlavik.app.R;

class UiUpdateRunnable implements Runnable {
    final FragmentSelf self;

    UiUpdateRunnable(FragmentSelf fragment) {
        super();

        self = fragment;
    }

    @Override
    public void run() {
        self.tvUserName.setText("" + self.userInfo.getUserTrueName());
        self.usernameItem.setValue("" + self.userInfo.getUserTrueName());
        // Sex 1 and 2 each set a label and an icon; any other value leaves both unchanged.
        switch (self.userInfo.getUserSex()) {
            case 1:
                self.sexItem.setValue("男");
                self.ivSex.setImageResource(R.drawable.sex_boy_online);
                break;
            case 2:
                self.sexItem.setValue("女");
                self.ivSex.setImageResource(R.drawable.sex_girl_online);
                break;
        }
        self.schoolItem.setValue(self.userInfo.getSchoolName());
        self.levelItem.setValue(self.userInfo.getCourseTypeName() + "");
        // User type 2 shows the grade name and other types the course codes, matching the label
        // chosen in onCreateView.
        self.subjectItem.setValue((self.userInfo.getUserType() == 2 ? self.userInfo.getGradeName() : self.userInfo.getCourseCodes()) + "");
    }
}
