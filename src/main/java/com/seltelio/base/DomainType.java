/*
 * Two domain kinds, Market and IMChat, visible only within this package.
 */
package com.seltelio.base;

enum DomainType {
    Market,
    IMChat
}
