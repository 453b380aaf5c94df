package com.server.auditor.ssh.client.database.adapters

import app.models.BaseModel

/** A local database adapter of one synced table. */
typealias AdapterInterface = DbAdapterAbstract<out BaseModel>
