/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the live room's layout (whether it has a document, chat, Q&A).
 */
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {

    private String type;
    private String name;
    private String pdfView;
    private String chatView;
    private String qaView;
    private String description;
    private String status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPdfView() {
        return pdfView;
    }

    public void setPdfView(String pdfView) {
        this.pdfView = pdfView;
    }

    public String getChatView() {
        return chatView;
    }

    public void setChatView(String chatView) {
        this.chatView = chatView;
    }

    public String getQaView() {
        return qaView;
    }

    public void setQaView(String qaView) {
        this.qaView = qaView;
    }

    public boolean hasDoc() {
        return "1".equals(pdfView);
    }

    public boolean hasChat() {
        return "1".equals(chatView);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
