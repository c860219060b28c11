EditText number
EditText matn
Button send Send
Button cancell Exit
