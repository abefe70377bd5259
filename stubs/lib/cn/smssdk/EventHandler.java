// Stand-in for the Mob SMS verification SDK (cn.smssdk): receives the SDK's events.
package cn.smssdk;

public class EventHandler {

    public void beforeEvent(int event, Object data) {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
