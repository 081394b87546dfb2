// Stand-in for com.baidu.tts.client.TtsMode (the speech SDK is not served): the engine mode passed to auth and
// initTts. MIX is online synthesis with an offline fallback; here both go to the platform engine.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
