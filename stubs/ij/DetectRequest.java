// Stand-in for the Megvii FaceID liveness SDK's detect configuration, named for its role, in the shrunk package its callers use.
package ij;

/** What one liveness check runs with: the server's biz token, host, model file and API key. */
public class DetectRequest {
    private String bizToken;
    private String host;
    private String modelPath;
    private String apiKey;

    public void setBizToken(String bizToken) { this.bizToken = bizToken; }
    public String getBizToken() { return bizToken; }
    public void setHost(String host) { this.host = host; }
    public void setModelPath(String modelPath) { this.modelPath = modelPath; }
    public String getModelPath() { return modelPath; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
}
