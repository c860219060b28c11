EditText seledid
Label mojod Stock
EditText namkala
EditText countadded
Button plus +
Button mines -
EditText gheymat
Spinner daste
EditText newkharidar
Spinner kharidar
Button okadd OK
Button cancel Exit
