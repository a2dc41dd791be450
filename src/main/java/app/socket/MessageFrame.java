/*
 * Extends websocket Framedata with accessors for the message text and the opcode.
 */
package app.socket;

import com.mixpanel.android.java_websocket.framing.Framedata;

public interface MessageFrame extends Framedata {

    String getMessage();

    int frameOpcode();
}
