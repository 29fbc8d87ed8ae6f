package org.daldeza.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SIP library's core (SIP engine, not rebuilt): it keeps its settings and SIP
 * accounts; it places no calls and carries no media.
 */
public class LinphoneCore {
    /** SIP transport ports; -1 is off. */
    public static class Transports {
        public int udp = 5060;
        public int tcp = 5060;
        public int tls = -1;
    }

    private final LinphoneCoreListener listener;
    private final List<LinphoneProxyConfig> proxies = new ArrayList<>();
    private final PayloadType[] audio = {new PayloadType("opus", 48000), new PayloadType("PCMU", 8000)};
    private final PayloadType[] video = {new PayloadType("H264", 90000), new PayloadType("VP8", 90000)};
    private Transports transports = new Transports();
    private String userAgent;
    private boolean videoCapture;
    private boolean videoDisplay;
    private String ring;
    private String ringback;
    private String callLogsPath;
    private int cpuCount;
    private int maxCalls = 1;
    private int videoDevice;
    private long iterations;
    private boolean destroyed;

    LinphoneCore(LinphoneCoreListener listener) {
        this.listener = listener;
    }

    public void setUserAgent(String name, String version) {
        userAgent = name + "/" + version;
    }

    public PayloadType[] getAudioCodecs() {
        return audio;
    }

    public PayloadType[] getVideoCodecs() {
        return video;
    }

    /**
     * Every codec reads as enabled; the real core reports each codec's own enabled setting.
     */
    public boolean isPayloadTypeEnabled(PayloadType pt) {
        return true;
    }

    public void enableVideo(boolean capture, boolean display) {
        videoCapture = capture;
        videoDisplay = display;
    }

    public void setRing(String path) {
        ring = path;
    }

    public void setRingback(String path) {
        ringback = path;
    }

    public void setCallLogsDatabasePath(String path) {
        callLogsPath = path;
    }

    public void setCpuCount(int count) {
        cpuCount = count;
    }

    public void migrateCallLogs() {
    }

    /**
     * Only counts calls. The real core's iterate runs pending signalling and fires the listener's
     * events, so no listener is ever called here.
     */
    public synchronized void iterate() {
        iterations++;
    }

    public void terminateAllCalls() {
    }

    public synchronized void destroy() {
        destroyed = true;
    }

    public int getMaxCalls() {
        return maxCalls;
    }

    public void setMaxCalls(int max) {
        maxCalls = max;
    }

    public Transports getSignalingTransportPorts() {
        return transports;
    }

    public void setSignalingTransportPorts(Transports t) {
        transports = t;
    }

    public synchronized void addProxyConfig(LinphoneProxyConfig config) {
        proxies.add(config);
    }

    public synchronized LinphoneProxyConfig[] getProxyConfigList() {
        return proxies.toArray(new LinphoneProxyConfig[0]);
    }

    public synchronized void removeProxyConfig(LinphoneProxyConfig config) {
        proxies.remove(config);
    }

    public void setVideoDevice(int id) {
        videoDevice = id;
    }

    public int getVideoDevice() {
        return videoDevice;
    }
}
