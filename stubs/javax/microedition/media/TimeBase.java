/*
 * Stand-in for MMAPI's javax.microedition.media.TimeBase, which MicroEmulator's
 * MIDP audio subset lacks and no registry serves. MediaPlayer only names the
 * type, so it holds no members.
 */
package javax.microedition.media;

/**
 * Unlike MMAPI's TimeBase, which declares getTime(), this stub has no members.
 */
public interface TimeBase {
}
