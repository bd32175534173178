/*
 * Stateless singleton Rx Func1 that casts its input to ImageListResponse and returns what
 * AppApi.mapImgInfoNew produces from it; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ImageListResponse;


import rx.functions.Func1;

final class ImgInfoNewMapper implements Func1 {
    private static final ImgInfoNewMapper instance = new ImgInfoNewMapper();

    private ImgInfoNewMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapImgInfoNew((ImageListResponse) response);
    }
}
