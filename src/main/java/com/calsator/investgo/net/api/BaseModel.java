/*
 * Wraps every server reply in one envelope. isSuccess and the other status checks test the numeric
 * code, data or rows carry the typed payload, and getMsg trims the server message for display.
 */
package com.calsator.investgo.net.api;

import androidx.annotation.Keep;

@Keep
public class BaseModel<T> {
    private int code;
    private String msg;
    private String token;
    private String uuid;
    private String img;
    private T data;
    private T rows;
    private int total;

    public boolean isSuccess() {
        return this.getCode() == 200;
    }

    public boolean isInvalidToken() {
        return this.code == 501;
    }

    public boolean isInActivatedEmail(){
        return this.code == 502;
    }

    /**
     * Splits msg on the full-width comma, drops the first piece and rejoins the rest with ASCII
     * commas, so "a，b，c" becomes "b,c". Text without that comma is returned whole. A null msg
     * throws inside the try and yields the string "null".
     */
    public String getMsg() {
        StringBuffer errorMsg = new StringBuffer();
        try {
            String[] msgs = msg.split("，");
            if (msgs.length > 1) {
                for (int i = 1; i < msgs.length; i++) {
                    errorMsg.append(msgs[i]);
                    if (i != msgs.length - 1) {
                        errorMsg.append(",");
                    }
                }
            } else {
                errorMsg.append(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg.append(msg);
        }
        return errorMsg.toString();
    }

    public String getToken() {
        return token;
    }

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }

    private int getCode() {
        return this.code;
    }

    public T getRows() {
        return rows;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

}
