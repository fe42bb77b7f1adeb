package com.lorlavik.app.common.beans.jsonreceive;

/** A sub-forum as the server sends it: its Id and Name. */
public class SubForum extends IdNamePair {
}
