package com.eltevio.dgc.entity.content;

/**
 * A reply type of the API that carries data of type T; the app does not read it.
 */
public class CommonResult<T> {
}
