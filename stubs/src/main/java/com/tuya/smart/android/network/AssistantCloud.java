// Stand-in for the smart-home cloud's voice services (see README), which can't be had here: speech recognition reads
// the phrase back from the recording the microphone stand-in made; the command service understands "打开/关闭 <device>"
// for the devices of the user's home and switches them through the device cloud, and answers other phrases from the
// cloud's questions (tuya-cloud.json) whose words they hold; the voice service writes each reply as a recording into
// the app's cache and answers its file.
package com.tuya.smart.android.network;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AssistantCloud {
    private static final Pattern SWITCH = Pattern.compile("^(打开|开启|关闭|关掉)(.+?)[。！!]?$");
    private static final int WAV_HEADER = 44;
    private final Map<String, Boolean> feedback = new HashMap<>();
    private int serial;

    Object answer(ApiParams params) {
        Map<String, Object> in = params.getPostData();
        switch (params.getApiName()) {
            case "tuya.ai.speech.appHelper.asr": {
                byte[] wav = params.getDataBytes();
                if (wav == null || wav.length <= WAV_HEADER) throw new ApiCloud.ApiError("ASR_EMPTY", "没有听到声音");
                // This stub reads the text straight out of the bytes after the 44-byte WAV header,
                // as UTF-8 with zero bytes dropped, so it returns whatever text the recording
                // holds, whereas a real speech recognizer transcribes the spoken audio.
                String text = new String(wav, WAV_HEADER, wav.length - WAV_HEADER, StandardCharsets.UTF_8).replace("\0", "");
                Map<String, String> result = new HashMap<>();
                result.put("asrText", text);
                return result;
            }
            case "tuya.m.assistant.recommend.statement": {
                List<String> list = new ArrayList<>();
                int size = ((Number) in.get("size")).intValue();
                for (DeviceBean d : home(in.get("homeId")).getDeviceList()) {
                    if (list.size() < size) list.add("打开" + d.getName());
                }
                return list;
            }
            case "tuya.m.assistant.command":
                return command(String.valueOf(in.get("text")), home(in.get("homeId")), (String) in.get("sessionId"));
            case "tuya.m.assistant.abroad.command":
                throw new ApiCloud.ApiError("LANGUAGE_NOT_SUPPORT", "Only Chinese commands are understood");
            case "tuya.m.assistant.feedback":
                feedback.put(String.valueOf(in.get("messageId")), ((Number) in.get("feedback")).intValue() == 1);
                return true;
            case "tuya.m.assistant.source.list":
                return new ArrayList<>();
            case "tuya.m.assistant.tts":
                return speak(String.valueOf(in.get("messageId")), String.valueOf(in.get("text")));
            default:
                throw new ApiCloud.ApiError("API_NOT_FOUND", "不支持的接口 " + params.getApiName());
        }
    }

    private static HomeBean home(Object homeId) {
        try {
            return StubCloud.get().homeDetail(Long.parseLong(String.valueOf(homeId)));
        } catch (NumberFormatException | StubCloud.CloudError e) {
            throw new ApiCloud.ApiError("HOME_NOT_EXIST", "家庭不存在");
        }
    }

    /** Answers a question with its title, content and address, or switches the named device on or off and says so. */
    private Map<String, Object> command(String text, HomeBean home, String sessionId) {
        serial++;
        Map<String, Object> answer = new HashMap<>();
        answer.put("sessionId", sessionId == null || sessionId.isEmpty() ? "session" + serial : sessionId);
        answer.put("messageId", "msg" + serial);
        answer.put("keepSession", false);
        Matcher m = SWITCH.matcher(text.trim());
        Map<String, String> question = m.matches() ? null : StubCloud.get().question(text);
        if (question != null) {
            answer.put("type", "qa");
            answer.put("nlg", "为你找到以下答案");
            answer.put("qaInfo", question);
            return answer;
        }
        DeviceBean device = null;
        if (m.matches()) {
            for (DeviceBean d : home.getDeviceList()) {
                if (d.getName().equals(m.group(2))) device = d;
            }
        }
        if (device == null) {
            answer.put("type", "noResult");
            answer.put("nlg", m.matches() ? "没有找到" + m.group(2) : "这个我还不会，试试说“打开客厅灯”");
            return answer;
        }
        boolean on = m.group(1).startsWith("打开") || m.group(1).startsWith("开启");
        Map<String, Object> dps = new HashMap<>();
        dps.put("1", on);
        try {
            StubCloud.get().publishDps(device.getDevId(), dps);
        } catch (StubCloud.CloudError e) {
            throw new ApiCloud.ApiError("DEVICE_OFFLINE", e.getMessage());
        }
        Map<String, Object> info = new HashMap<>();
        info.put("id", device.getDevId());
        info.put("name", device.getName());
        info.put("homeName", home.getName());
        info.put("icon", device.getIconUrl());
        for (RoomBean room : home.getRooms()) {
            if (room.getDevIds().contains(device.getDevId())) info.put("location", room.getName());
        }
        answer.put("type", "smartHome");
        answer.put("nlg", "好的，已" + (on ? "打开" : "关闭") + device.getName());
        List<Map<String, Object>> devices = new ArrayList<>();
        devices.add(info);
        answer.put("devInfos", devices);
        return answer;
    }

    /** Records the reply (its text as 16-bit samples after a WAV header) and answers the recording's path. */
    private static String speak(String messageId, String text) {
        if (text.isEmpty()) throw new ApiCloud.ApiError("TTS_EMPTY", "没有要朗读的内容");
        // The reply's UTF-8 bytes are used unchanged as the sample data, so the file holds no
        // spoken audio, whereas a real text-to-speech service synthesizes speech from the text.
        byte[] pcm = text.getBytes(StandardCharsets.UTF_8);
        byte[] wav = new byte[WAV_HEADER + pcm.length];
        System.arraycopy("RIFF".getBytes(StandardCharsets.US_ASCII), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, wav, 8, 8);
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, wav, 36, 4);
        System.arraycopy(pcm, 0, wav, WAV_HEADER, pcm.length);
        File file = new File(TuyaHomeSdk.getApplication().getCacheDir(), "tts-" + messageId + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav);
        } catch (IOException e) {
            throw new ApiCloud.ApiError("TTS_FAILED", e.getMessage());
        }
        return file.getAbsolutePath();
    }
}
