package com.server.auditor.ssh.client.fragments.hostngroups

/** The row after a key's hosts that offers to attach the key to another host. */
class NewIdentityItem : HostGroupItem()
