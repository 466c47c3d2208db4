// Stand-in for the JPush SDK's CustomMessage: a pass-through push message (the stand-in
// delivers none).
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
