package app.notes.screens

import expressions.Expression
import model.SizeUnit

/** A size given as a number and its unit, both expressions. */
class FixedSize(val value: Expression<Long>, val unit: Expression<SizeUnit>)
