package storage

/**
 * Handed from the editor to its save together with the rest of the editor's state; the notes
 * themselves are read and written by NoteTemplateStore.
 */
class NoteFileHelper
