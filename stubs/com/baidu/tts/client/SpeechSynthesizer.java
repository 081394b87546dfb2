// Stand-in for com.baidu.tts.client.SpeechSynthesizer (the speech SDK is not served; it is a speech engine that
// signs in to an outside service): hands the text to the platform's android.speech.tts.TextToSpeech and reports
// the start, finish and error of each utterance to the SpeechSynthesizerListener. auth() always refuses, the
// sign-in service is not here. The parameters (speaker, mix mode, offline model files) are only logged: the
// platform engine chooses its own voice.
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "mix_mode_default";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    /** Error codes of this stand-in. */
    public static final int ERROR_AUTH = -1;
    public static final int ERROR_NOT_INITIALISED = -2;
    public static final int ERROR_ENGINE = -3;

    private static final String TAG = "SpeechSynthesizer";

    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private boolean ready;
    private int utteranceCount;
    /** Utterances asked for before the engine was ready: {id, text}. */
    private final List<String[]> pending = new ArrayList<>();

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Used only by the sign-in service, which is not here. */
    public void setAppId(String appId) {
        LoggerProxy.d(TAG, "appId set");
    }

    /** Used only by the sign-in service, which is not here. */
    public void setApiKey(String apiKey, String secretKey) {
        LoggerProxy.d(TAG, "api key set");
    }

    /** Always a refusal: the sign-in service is not here. */
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new SpeechError(ERROR_AUTH, "no sign-in service for " + mode + " mode"));
    }

    public void setParam(String key, String value) {
        LoggerProxy.d(TAG, "param " + key + " = " + value);
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the platform engine. Returns 0, or ERROR_NOT_INITIALISED when no context was set. The
     * engine becomes ready later; texts it refuses before that wait for it.
     */
    public int initTts(TtsMode mode) {
        if (context == null) {
            return ERROR_NOT_INITIALISED;
        }
        if (tts != null) {
            return 0;
        }
        tts = new TextToSpeech(context, status -> {
            if (tts == null) {
                return;
            }
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                ready = true;
                for (String[] utterance : pending) {
                    say(utterance[0], utterance[1]);
                }
            } else {
                for (String[] utterance : pending) {
                    reportError(utterance[0], ERROR_ENGINE, "speech engine failed to start");
                }
            }
            pending.clear();
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) {
                    listener.onSynthesizeStart(utteranceId);
                    listener.onSpeechStart(utteranceId);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) {
                    listener.onSynthesizeFinish(utteranceId);
                    listener.onSpeechFinish(utteranceId);
                }
            }

            @Override
            public void onError(String utteranceId) {
                reportError(utteranceId, ERROR_ENGINE, "speech engine error");
            }
        });
        LoggerProxy.d(TAG, "initTts " + mode);
        return 0;
    }

    /** Queues the text behind what is being spoken. Returns 0, or an error code (also reported to the listener). */
    public int speak(String text) {
        String utteranceId = String.valueOf(utteranceCount++);
        if (tts == null) {
            reportError(utteranceId, ERROR_NOT_INITIALISED, "initTts was not called");
            return ERROR_NOT_INITIALISED;
        }
        if (ready) {
            return say(utteranceId, text);
        }
        // Before the engine reports ready the platform may refuse the text; it then waits for the engine.
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) != TextToSpeech.SUCCESS) {
            pending.add(new String[]{utteranceId, text});
        }
        return 0;
    }

    private int say(String utteranceId, String text) {
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) != TextToSpeech.SUCCESS) {
            reportError(utteranceId, ERROR_ENGINE, "speech engine refused the text");
            return ERROR_ENGINE;
        }
        return 0;
    }

    private void reportError(String utteranceId, int code, String description) {
        if (listener != null) {
            listener.onError(utteranceId, new SpeechError(code, description));
        }
    }

    /** Stops what is being spoken and drops what waits. */
    public int stop() {
        pending.clear();
        if (tts != null) {
            tts.stop();
        }
        return 0;
    }

    /** Shuts the engine down; the next getInstance() makes a new synthesizer. */
    public void release() {
        stop();
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        ready = false;
        listener = null;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
    }
}
