/*
 * Plain stand-in for the customer chat service's CSCustomServiceInfo: who is asking.
 */
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    public final String nickName;

    private CSCustomServiceInfo(String nickName) {
        this.nickName = nickName;
    }

    public static class Builder {

        private String nickName;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(nickName);
        }
    }
}
