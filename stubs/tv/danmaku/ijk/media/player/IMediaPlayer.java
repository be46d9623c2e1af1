/*
 * Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media.player, bundled with the CC live
 * SDK, not served): the replay's float window only keeps a reference of this type.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
