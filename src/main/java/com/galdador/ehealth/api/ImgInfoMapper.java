/*
 * Stateless singleton Rx Func1 that casts each incoming value to ImageListResponse and returns the
 * result of AppApi.mapImgInfo; other input types throw ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ImageListResponse;


import rx.functions.Func1;

final class ImgInfoMapper implements Func1 {
    private static final ImgInfoMapper instance = new ImgInfoMapper();

    private ImgInfoMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapImgInfo((ImageListResponse) response);
    }
}
