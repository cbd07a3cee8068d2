package com.eltevio.dgc.util.audio;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes and reads the tags of a post's content: [img:ID] for a picture and [audio:ID:XLEN] for a
 * clip of XLEN milliseconds.
 */
public class AudioInfoParser {
    /**
     * Ids may not contain brackets or colons, so "[img:a:b]" is not matched; an empty id is
     * matched.
     */
    private static final Pattern IMAGE = Pattern.compile("\\[img:([^\\[\\]:]*)\\]");
    /**
     * Both parts must be digits; "[audio:12:abc]" stays in the text, even after getText.
     */
    private static final Pattern AUDIO = Pattern.compile("\\[audio:(\\d+):(\\d+)\\]");

    /**
     * An id containing ':' or brackets gives a tag that getImageUrl cannot read back.
     */
    public static String imageContent(String imgId) {
        return "[img:" + imgId + "]";
    }

    public static String audioContent(String audioId, long xlen) {
        return "[audio:" + audioId + ":" + xlen + "]";
    }

    /**
     * The id of the first audio tag, or 0 when there is none.
     */
    public static long getAudioId(String text) {
        // String.valueOf turns null into "null", so a null input yields 0 instead of throwing.
        Matcher matcher = AUDIO.matcher(String.valueOf(text));
        // More than 19 digits overflow long and make parseLong throw.
        return matcher.find() ? Long.parseLong(matcher.group(1)) : 0;
    }

    /**
     * The length in milliseconds of the first audio tag, or 0 when there is none.
     */
    public static long getDuration(String text) {
        Matcher matcher = AUDIO.matcher(String.valueOf(text));
        return matcher.find() ? Long.parseLong(matcher.group(2)) : 0;
    }

    /**
     * The image id of the first picture tag, or null when there is none.
     */
    public static String getImageUrl(String text) {
        Matcher matcher = IMAGE.matcher(String.valueOf(text));
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The text of a content without its picture and audio tags.
     */
    public static String getText(String text) {
        return AUDIO.matcher(IMAGE.matcher(String.valueOf(text)).replaceAll("")).replaceAll("");
    }
}
