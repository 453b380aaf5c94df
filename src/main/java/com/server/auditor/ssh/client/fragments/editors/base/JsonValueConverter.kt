package com.server.auditor.ssh.client.fragments.editors.base

/** The open base of the editor marker classes (editor.EditorDefaults, editor.EditorSpacing). */
open class JsonValueConverter
