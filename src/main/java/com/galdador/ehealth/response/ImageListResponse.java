/*
 * Carries the image path list beside the inherited Result status; the list stays null until
 * setImageList runs, so it may be absent on a failed reply.
 */
package com.galdador.ehealth.response;

import java.util.List;

/**
 * 理赔的影像：相对 http_url 的图片地址
 */
public class ImageListResponse extends ResultResponse {
    private List<String> ImageList;

    public List<String> getImageList() {
        return ImageList;
    }

    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }
}
