package com.server.auditor.ssh.client.models.proxy;

/**
 * The proxy protocols a host can be reached through; the names are the stored values.
 */
public enum ProxyType {
    http,
    socks4,
    socks
}
