package com.lorlavik.app.ui.fragment.dynamic;

// Callbacks for actions on list items
public interface ItemActionListener {
  /**
   * pos is the adapter position of the row acted on.
   */
  void openQuestion(int pos);

  void setApproved(int pos, boolean approve);

  void setFavored(int pos, boolean fav);

}
