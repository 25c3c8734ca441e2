/*
 * Declares an empty class with no fields or methods.
 */
package com.belvitia.xinhai.data.source.zhuego;

public class CrowdfundRepository {
}
