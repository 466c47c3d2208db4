// Stand-in for the JPush SDK's JPushMessage: the result of an alias or tag operation (the
// stand-in reports none).
package cn.jpush.android.api;

public class JPushMessage {
}
