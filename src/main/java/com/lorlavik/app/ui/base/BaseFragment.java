/*
 * Abstract base for fragments that adds nothing beyond TopClickFragment.
 */
package com.lorlavik.app.ui.base;

public abstract class BaseFragment extends TopClickFragment {
}
