/*
 * Lists three named choices of SNI trick, with no fields or behavior of their own.
 */
package com.evbetor.gudang138.plugins.anti_censorship;

public enum SNITrick {
    SPOIL,
    FAKE,
    REMOVE
}
