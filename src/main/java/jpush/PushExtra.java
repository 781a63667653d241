/*
 * Extra push fields parsed by Gson. onMessage reads only pushdata and forwards it to the opened
 * screen under the "pushdata" key.
 */
package jpush;

public class PushExtra {
    private String pushdata;
    private String pushkey;

    public String getPushdata() {
        return pushdata;
    }

    public void setPushdata(String pushdata) {
        this.pushdata = pushdata;
    }

    public String getPushkey() {
        return pushkey;
    }

    public void setPushkey(String pushkey) {
        this.pushkey = pushkey;
    }
}
