/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): the SDK
 * options given to Unicorn.init; the stand-in has none.
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
