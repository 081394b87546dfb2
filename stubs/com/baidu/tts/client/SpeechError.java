// Stand-in for com.baidu.tts.client.SpeechError (the speech SDK is not served): an error code and description,
// reported to SpeechSynthesizerListener.onError and held by a refused AuthInfo.
package com.baidu.tts.client;

public class SpeechError {

    public final int code;
    public final String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDetailMessage() {
        return "(" + code + ")" + description;
    }
}
