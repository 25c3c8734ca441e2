/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): the image
 * loader given to Unicorn.init; the stand-in shows no images, so it asks nothing of it.
 */
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
