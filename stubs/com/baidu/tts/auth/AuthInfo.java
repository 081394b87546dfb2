// Stand-in for com.baidu.tts.auth.AuthInfo (the speech SDK is not served): the answer of
// SpeechSynthesizer.auth. The sign-in service is not here, so the stand-in only ever makes refusals.
package com.baidu.tts.auth;

import com.baidu.tts.client.SpeechError;

public class AuthInfo {

    private final SpeechError ttsError;

    /** A refusal carrying its error. */
    public AuthInfo(SpeechError ttsError) {
        this.ttsError = ttsError;
    }

    /** Never a success: there is no sign-in service to grant one. */
    public boolean isSuccess() {
        return false;
    }

    public SpeechError getTtsError() {
        return ttsError;
    }
}
