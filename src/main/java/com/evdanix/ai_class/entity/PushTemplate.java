/*
 * Holds one subscription message as six plain fields, each set and read as given: recipient,
 * template id, url, scene, title and an untyped data payload.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A WeChat subscription message: who gets it, the template and its content.
 */
public class PushTemplate implements Serializable {
    private String touser;
    /**
     * The snake_case name is kept as it stands; if the object is turned into JSON from its field
     * names, as Gson does, renaming it changes the key that is sent.
     */
    private String template_id;
    private String url;
    private String scene;
    private String title;
    /**
     * Declared as Object, so any value fits; writing a PushTemplate with Java serialization throws
     * NotSerializableException when data holds a non-serializable object.
     */
    private Object data;

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
