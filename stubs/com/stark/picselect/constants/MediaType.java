package com.stark.picselect.constants;

/** Stand-in for the maker's picture-select library: the kinds of media it lists. */
public class MediaType {

    public enum Type {
        IMAGE, VIDEO
    }
}
