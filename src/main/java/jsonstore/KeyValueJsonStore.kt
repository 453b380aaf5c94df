package jsonstore

import app.di.KeyValueRepository
import kotlinx.serialization.json.Json

/** Values kept as JSON strings in a key-value repository. */
class KeyValueJsonStore(
    private val keyValueRepository: KeyValueRepository,
    private val json: Json,
)
