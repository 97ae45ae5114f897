/*
 * A mutable, serializable invoice choice for an order: a type code, a title, and an address stored
 * as a JSON string rather than an object.
 */
package com.brarilin.entity;

import java.io.Serializable;

/**
 * Invoice of an order. invoiceType "0" personal, "1" company; invoiceAddress is a
 * UserAddressEntity as JSON.
 */
public class InvoiceInfoEntity implements Serializable {
    private String invoiceType;
    private String invoiceTitle;
    /**
     * Kept as text, so callers must parse it into a UserAddressEntity to use it and serialize it
     * back before setting it.
     */
    private String invoiceAddress;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }
}
