/*
 * Receives the chosen vote and changes in whether the popup is showing.
 */
package com.lorlavik.app.ui.view;

/**
 * Choices of the vote popup: 1 approve, 0 neutral, -1 oppose; and the popup opening or closing.
 */
public interface VotePopListener {
	void onVoteSelected(int toggle);

	void onPopupStateChanged(boolean open);
}
